/*
 * A named ArrayList of RaffleData that adds no behaviour of its own.
 */
package com.gensee.cloudsdk.http.bean.raffle;

import java.util.ArrayList;

public class RaffleDataList extends ArrayList<RaffleData> {
    public RaffleDataList() {
        super();
    }
}
