package com.gensee.cloudsdk.entity.phoneconnect;

/**
 * One party of a phone-connected meeting.
 */
public class GSPartyInfo {
}
