/*
 * Initial viewer settings that Gson turns into the init JSON, keyed by field name: by default a
 * black background, automatic turn to a new page on, and page-search history off. HtmDocManager
 * changes only turnPageSearchHistory before serializing, so renaming a field changes the key the
 * page receives.
 */
package com.gensee.cloudsdk.doc;

public class HtmInitParam {
    private String background;
    private boolean autoTurnNewPage;
    private boolean turnPageSearchHistory;

    public HtmInitParam() {
        background = "#000000";
        autoTurnNewPage = true;
        turnPageSearchHistory = false;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isAutoTurnNewPage() {
        return autoTurnNewPage;
    }

    public void setAutoTurnNewPage(boolean autoTurnNewPage) {
        this.autoTurnNewPage = autoTurnNewPage;
    }

    public boolean isTurnPageSearchHistory() {
        return turnPageSearchHistory;
    }

    public void setTurnPageSearchHistory(boolean turnPageSearchHistory) {
        this.turnPageSearchHistory = turnPageSearchHistory;
    }

    class Zoom {
        float min = 0.5f;
        float max = 3f;
        String fit = "width";
    }
}
