/*
 * Holds the attributes of one goods item (identifiers, category, icon, prices, description, links,
 * publish and shelf state, push flags, ordering, tags, timestamps and spare ext fields) together
 * with query and paging fields. Every accessor is a plain store or return with no validation or
 * conversion, and no field is derived from another. toString renders all fields in declaration
 * order for logging.
 */
package com.gensee.cloudsdk.http.bean.good;

public class GoodBean {
    private String cid;
    /**
     * goodsId and sourceGoodsId are separate fields; nothing here copies one into the other.
     */
    private String goodsId;
    private String categoryId;
    /**
     * categoryName is stored beside categoryId, not looked up from it, so the two can disagree if
     * only one is set.
     */
    private String categoryName;
    private String sourceGoodsId;
    /**
     * iconFile and icon are stored independently; setting one leaves the other untouched.
     */
    private String iconFile;
    private String icon;
    private String name;
    /**
     * Both price and salePrice are strings, so arithmetic or comparison needs parsing by the
     * caller, and any text passes through unchecked.
     */
    private String price;
    private String salePrice;
    private String desc;
    private String webUrl;
    /**
     * miniProgramId and miniProgramPath are stored separately; nothing checks that both are
     * present together.
     */
    private String miniProgramId;
    private String miniProgramPath;
    private String triggerName;
    private String publishStatus;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean shelvesStatus;
    /**
     * The string pushing and the boolean isPush are unrelated at this level: updating one does not
     * change the other.
     */
    private String pushing;
    /**
     * source and ownership are primitive ints, so an absent value reads as 0.
     */
    private int source;
    private int ownership;
    private String liveId;
    /**
     * goodsOrder also defaults to 0, so unset items tie at 0 if a caller sorts on it.
     */
    private int goodsOrder;
    private boolean isPush;
    /**
     * The three tag fields are independent of goodsTags; no code here joins or splits them.
     */
    private String tag1;
    private String tag2;
    private String tag3;
    /**
     * Publish, create and update times are kept as strings with no format enforced, so comparing
     * them needs the caller to parse them first.
     */
    private String publishTime;
    private String createTime;
    private String updateTime;
    /**
     * ext1 to ext3 carry free string values that no other member reads.
     */
    private String ext1;
    private String ext2;
    private String ext3;

    // 其他添加字段
    private String createStartTime;
    /**
     * createStartTime and createEndTime are set separately and nothing checks their order.
     */
    private String createEndTime;
    /**
     * publishStatusText is not derived from publishStatus; both must be set by the caller.
     */
    private String publishStatusText;
    // 分页信息
    private String page; // 起始页
    /**
     * Paging values stay strings like the others, so a limit such as "20" must be parsed before
     * use.
     */
    private String limit; // 每页的记录数
    private String count; // 总记录数
    private String goodsTags;

    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getCid() {
        return cid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public String getGoodsId() {
        return goodsId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    public String getCategoryName() {
        return categoryName;
    }

    public void setSourceGoodsId(String sourceGoodsId) {
        this.sourceGoodsId = sourceGoodsId;
    }
    public String getSourceGoodsId() {
        return sourceGoodsId;
    }

    public void setIconFile(String iconFile) {
        this.iconFile = iconFile;
    }
    public String getIconFile() {
        return iconFile;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return icon;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
    public String getSalePrice() {
        return salePrice;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getDesc() {
        return desc;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
    public String getWebUrl() {
        return webUrl;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }
    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }
    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }
    public String getTriggerName() {
        return triggerName;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }
    public String getPublishStatus() {
        return publishStatus;
    }

    /**
     * The accessor pair uses setShelvesStatus/getShelvesStatus rather than an is-prefixed getter,
     * so code that looks up the getter by name must use getShelvesStatus.
     */
    public void setShelvesStatus(boolean shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }
    public boolean getShelvesStatus() {
        return shelvesStatus;
    }

    public void setPushing(String pushing) {
        this.pushing = pushing;
    }
    public String getPushing() {
        return pushing;
    }

    public void setSource(int source) {
        this.source = source;
    }
    public int getSource() {
        return source;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
    }
    public int getOwnership() {
        return ownership;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
    public String getLiveId() {
        return liveId;
    }

    public void setGoodsOrder(int goodsOrder) {
        this.goodsOrder = goodsOrder;
    }
    public int getGoodsOrder() {
        return goodsOrder;
    }

    /**
     * Accessors keep the field's own name, giving setIsPush and getIsPush.
     */
    public void setIsPush(boolean isPush) {
        this.isPush = isPush;
    }
    public boolean getIsPush() {
        return isPush;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }
    public String getTag1() {
        return tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }
    public String getTag2() {
        return tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }
    public String getTag3() {
        return tag3;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
    public String getPublishTime() {
        return publishTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
    public String getExt1() {
        return ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
    public String getExt2() {
        return ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
    public String getExt3() {
        return ext3;
    }

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }
    public String getCreateStartTime() {
        return createStartTime;
    }

    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }
    public String getCreateEndTime() {
        return createEndTime;
    }

    public void setPublishStatusText(String publishStatusText) {
        this.publishStatusText = publishStatusText;
    }
    public String getPublishStatusText() {
        return publishStatusText;
    }

    /**
     * Stores the page string as given; nothing checks it against limit or count.
     */
    public void setPage(String page) {
        this.page = page;
    }
    public String getPage() {
        return page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
    public String getLimit() {
        return limit;
    }

    /**
     * count is a string here, unlike the int count held by GoodData alongside its goods list.
     */
    public void setCount(String count) {
        this.count = count;
    }
    public String getCount() {
        return count;
    }

    public void setGoodsTags(String goodsTags) {
        this.goodsTags = goodsTags;
    }
    public String getGoodsTags() { return goodsTags; }

    /**
     * Lists every field in declaration order under the label VoList; string fields are wrapped in
     * single quotes and numbers and booleans are not, so a null string prints as 'null' while the
     * primitives always print a value.
     */
    @Override
    public String toString() {
        return "VoList{" +
                "cid='" + cid + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", sourceGoodsId='" + sourceGoodsId + '\'' +
                ", iconFile='" + iconFile + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", desc='" + desc + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", triggerName='" + triggerName + '\'' +
                ", publishStatus='" + publishStatus + '\'' +
                ", shelvesStatus=" + shelvesStatus +
                ", pushing='" + pushing + '\'' +
                ", source=" + source +
                ", ownership=" + ownership +
                ", liveId='" + liveId + '\'' +
                ", goodsOrder=" + goodsOrder +
                ", isPush=" + isPush +
                ", tag1='" + tag1 + '\'' +
                ", tag2='" + tag2 + '\'' +
                ", tag3='" + tag3 + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", ext1='" + ext1 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                ", createStartTime='" + createStartTime + '\'' +
                ", createEndTime='" + createEndTime + '\'' +
                ", publishStatusText='" + publishStatusText + '\'' +
                ", page='" + page + '\'' +
                ", limit='" + limit + '\'' +
                ", count='" + count + '\'' +
                ", goodsTags='" + goodsTags + '\'' +
                '}';
    }
}
