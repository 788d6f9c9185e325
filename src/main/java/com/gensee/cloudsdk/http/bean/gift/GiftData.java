/*
 * Gives an ArrayList of GiftBean items its own type, adding no members.
 */
package com.gensee.cloudsdk.http.bean.gift;

import java.util.ArrayList;

public class GiftData extends ArrayList<GiftBean> {
}
