/*
 * Holds a Stream list created empty, so GetStreamList returns an empty list, not null, until
 * streams is reassigned.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class GetAllStreamsRes {
    public List<Stream> streams;

    public GetAllStreamsRes() {
        streams = new ArrayList<>();
    }

    public List<Stream> GetStreamList() {
        return streams;
    }
}
