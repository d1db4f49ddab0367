/*
 * A four-box verification code entry. A single EditText takes the keystrokes, each entry is moved
 * into the codes list and shown one per box, and getPhoneCode joins the list back into one string.
 * init binds the views before attaching the listeners, because both listeners attach to the input
 * field. The text watcher and the delete-key listener are the only writers of codes, and each
 * write is followed by refreshCodeViews.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.milazo.app.R;

public class VerifyCodeRectView extends RelativeLayout {

    private TextView codeText1, codeText2, codeText3, codeText4;
    private EditText codeInput;
    /**
     * Holds at most four entries, one per box, in the order they were entered.
     */
    private List<String> codes = new ArrayList<>();
    private InputMethodManager inputMethodManager;
    private Context context;

    public VerifyCodeRectView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VerifyCodeRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View codeRoot = LayoutInflater.from(context).inflate(R.layout.phone_code_rect, this);
        bindViews(codeRoot);
        setupListeners();
    }

    private void setupListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        // Clearing the field calls this watcher again with empty text, which the
                        // length check ignores. This way the field is emptied after every entry.
                        codeInput.setText("");
                        // Input entered when four entries already exist is discarded, since the
                        // field was already cleared above. A pasted string is stored as one entry,
                        // so "1234" fills only the first box.
                        if (codes.size() < 4) {
                            codes.add(s.toString());
                            refreshCodeViews();
                        }
                    }
                }
            }
        });

        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This acts only on key down with at least one entry. With an empty list it
                // returns false, leaving the key to default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && codes.size() > 0) {
                    codes.remove(codes.size() - 1);
                    refreshCodeViews();
                    return true;
                }
                return false;
            }
        });
    }

    private void bindViews(View codeRoot) {
        codeText1 = (TextView) codeRoot.findViewById(R.id.tv_code1);
        codeText2 = (TextView) codeRoot.findViewById(R.id.tv_code2);
        codeText3 = (TextView) codeRoot.findViewById(R.id.tv_code3);
        codeText4 = (TextView) codeRoot.findViewById(R.id.tv_code4);
        codeInput = (EditText) codeRoot.findViewById(R.id.et_code);
    }

    private void refreshCodeViews() {
        // Boxes beyond the list size are blanked. With entries "5" and "3", the first two boxes
        // show them and the last two are empty.
        String newCode1 = codes.size() >= 1 ? codes.get(0) : "";
        String newCode2 = codes.size() >= 2 ? codes.get(1) : "";
        String newCode3 = codes.size() >= 3 ? codes.get(2) : "";
        String newCode4 = codes.size() >= 4 ? codes.get(3) : "";

        codeText1.setText(newCode1);
        codeText2.setText(newCode2);
        codeText3.setText(newCode3);
        codeText4.setText(newCode4);
        refreshPlaceholder();
    }


    private void refreshPlaceholder() {

    }


    public String getPhoneCode() {
        StringBuilder stringBuilder = new StringBuilder();
        // Entries are joined in list order with no separator, so "5" and "3" give "53". An empty
        // list gives an empty string.
        for (String code : codes) {
            stringBuilder.append(code);
        }
        return stringBuilder.toString();
    }

    public void showSoftInput() {
        if (inputMethodManager != null && codeInput != null) {
            // The request is posted to the input view with a 200 ms delay, so this method returns
            // before the keyboard is asked for.
            codeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(codeInput, 0);
                }
            }, 200);
        }
    }
}
