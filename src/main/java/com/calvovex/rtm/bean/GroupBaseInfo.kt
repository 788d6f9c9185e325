package com.calvovex.rtm.bean

/**
 * 房间信息
 * @param gid String
 * @param cid String 创建者ID
 * @param name String 房间名
 * @param topic String 房间topic
 * @param pyhead String 房间名拼音头
 * @param pinyin String 房间名拼音
 * @param auth Int 权限
 * @param type Int 房间类型
 * @param maxnum Int 房间最大人数
 * @param curnum Int 当前人数
 * @param status Int 房间状态
 * @param rxflag Int 房间信息变化标志
 * @param createtime Long 房间创建时间(时间戳)
 * @param updatetime Long 房间信息更新时间(时间戳)
 * @param audio Int 房内是否可语音 （1 可以）
 * @param video Int 房内是否可视频 （1 可以）
 * @param share Int 房内是否可分享 （1 可以）
 * @param note Int 房内是否可批注 （1 可以）
 * @param speak Int 房内是否可发言 （1 可以）
 * @param cname Int 房创建者姓名是否可变 （1 可以）
 * @param cmd Int 更新房信息命令字
 * @param valid Long 房间过期时间（时间戳）
 * @param sMsgId String 最新消息id
 * @param iRole Int 我在群中的角色(普通,管理,创建者)
 * @param iRvc Int 收到更改房信息命令的cseq
 */
data class GroupBaseInfo(var gid: String, // gid
                             var cid: String="", //创建者ID
                             var name:String="", //房间名
                             var topic:String="", //房间topic
                             var pyhead:String="", //房间名拼音头
                             var pinyin:String="", //房间名拼音
                             var auth:Int=0, //权限
                             var type:Int=0, //房间类型
                             var maxnum:Int=0, //房间最大人数
                             var curnum:Int=0, //当前人数
                             var status:Int=0, //房间状态
                             var rxflag:Int=0, //房间信息变化标志
                             var createtime:Long=0,//房间创建时间(时间戳)
                             var updatetime:Long=0,//房间信息更新时间(时间戳)
                             var audio:Int=0, //房内是否可语音 （1 可以）
                             var video:Int=0, //房内是否可视频 （1 可以）
                             var share:Int=0, //房内是否可分享 （1 可以）
                             var note:Int=0,//房内是否可批注 （1 可以）
                             var speak:Int=0, //房内是否可发言 （1 可以）
                             var cname: Int = 0, //房创建者姓名是否可变 （1 可以）
                             var cmd: Int = 0, //更新房信息命令字
                             var valid: Long = 0,//房间过期时间(时间戳)
                             var sMsgId: String? = "", //最新消息id
                             var iRole: Int = 0, // 我在群中的角色(普通,管理,创建者)
                             var iRvc: Int = 0 // 收到更改房信息命令的cseq
)
