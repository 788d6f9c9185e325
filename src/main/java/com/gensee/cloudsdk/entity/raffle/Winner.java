package com.gensee.cloudsdk.entity.raffle;

/**
 * One winner of a raffle, as the raffle message carries it.
 */
public class Winner {
}
