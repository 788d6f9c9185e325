package com.gensee.cloudsdk.http.bean.raffle;

/**
 * One winner of a raffle.
 */
public class WinnerRecord {
}
