// Stand-in for the TBS X5 document reader (com.tencent.smtt, renderer): shows the file's name, and a text file's text; only the members this app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object arg1, Object arg2);
    }

    private static final List<String> TYPES = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    private final TextView content;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        content = new TextView(context);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** True for the document types the reader opens. */
    public boolean preOpen(String fileType, boolean download) {
        // The download flag is ignored and the answer comes from a fixed list of extensions. The
        // X5 reader instead asks its document plugin, which it may fetch when download is true.
        return fileType != null && TYPES.contains(fileType.toLowerCase());
    }

    /** Opens the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        StringBuilder text = new StringBuilder(file.getName());
        // The X5 reader renders each document. Here only a .txt file's content is shown, read
        // whole and decoded as UTF-8, and a read error's message appears in place of the text.
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                text.append("\n\n").append(bytes.toString("UTF-8"));
            } catch (IOException e) {
                text.append("\n\n").append(e.getMessage());
            }
        }
        content.setText(text);
    }

    public void onStop() {
        content.setText("");
    }
}
