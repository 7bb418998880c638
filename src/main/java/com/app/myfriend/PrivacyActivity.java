/*
 * Shows a legal document chosen by the "doc" intent extra, loaded from a URL built from the site
 * base and a per-document path. onCreate binds the views and back and retry handlers, then calls
 * loadDocument. loadDocument moves the screen between its three states through showState and hands
 * the URL to DocumentLoader on a new thread.
 */
package com.app.myfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ActivityInitializer;
import unnamed.BaseActivity;
import unnamed.DocumentLoader;
import unnamed.PrivacyClickListener;
import unnamed.ThemeProvider;

public class PrivacyActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    public TextView bodyText;
    public View progressView, errorView, scrollView;
    /**
     * Used when the extra is missing or empty.
     */
    public String docName = "privacy";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityInitializer.enable(this, ThemeProvider.get(), ThemeProvider.get());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        _app.keepPaddingOnInsets(findViewById(R.id.privacy_root));

        String d = getIntent().getStringExtra("doc");
        if (d != null && !d.isEmpty()) docName = d;
        bodyText = (TextView) findViewById(R.id.privacy_text);
        progressView = findViewById(R.id.progress_privacy);
        errorView = findViewById(R.id.error);
        scrollView = findViewById(R.id.scroll);
        findViewById(R.id.btn_back).setOnClickListener(new PrivacyClickListener(this, (byte) 0));
        findViewById(R.id.btn_retry).setOnClickListener(new PrivacyClickListener(this, (byte) 1));

        loadDocument();
    }

    public final void showState(int state) {
        /* 0 = loading, 1 = content, 2 = error */
        progressView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        scrollView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
    }

    public final void loadDocument() {
        showState(0);
        if (_app.isOffline()) {
            // When offline, the error view appears right after the loading state, without starting
            // any thread.
            showState(2);
            return;
        }
        String base = _app.instance.getString(R.string.var_site);
        String docKey = docName;
        int resId;
        // Only "oferta" and "terms" are recognised; any other name falls back to the privacy path.
        switch (docKey) {
            case "oferta":
                resId = R.string.oferta_ru;
                break;
            case "terms":
                resId = R.string.terms_ru;
                break;
            default:
                resId = R.string.privacy_ru;
                break;
        }
        String path = _app.instance.getString(resId);
        // Joins with a single slash when the base has at most one trailing slash: base "a/" and
        // path "b" give "a/b".
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        if (!path.startsWith("/")) path = "/" + path;
        final String url = base + path;

        // The thread lets loadDocument return at once, leaving the loading state on screen.
        new Thread(new DocumentLoader(this, url, (byte) 0)).start();
    }

}
