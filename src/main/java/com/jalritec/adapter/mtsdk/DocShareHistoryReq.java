/*
 * Request with no fields, built only by its no-argument constructor.
 */
package com.jalritec.adapter.mtsdk;

public class DocShareHistoryReq {
    public DocShareHistoryReq() {

    }
}
