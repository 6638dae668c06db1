package com.qualaLia.data;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.ObservableField;
import android.view.View;

/** Model of the data-bound title bar (top_db_title_layout): title, right-hand text, back button. */
public class TitleModel {
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> right = new ObservableField<>();
    /** The back button closes the screen that shows the bar. */
    private final View.OnClickListener exit = v -> {
        Context c = v.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity) ((Activity) c).finish();
    };

    public ObservableField<String> getTitle() { return title; }
    public ObservableField<String> getRight() { return right; }
    public View.OnClickListener getExit() { return exit; }
}
