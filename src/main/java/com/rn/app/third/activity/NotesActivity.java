/*
 * Lets the user edit a note handed in under the "notes" extra and sends text back to the caller
 * under "etext" with result code 3. onCreate sets the layout, binds the views with ButterKnife and
 * only then calls init, because init uses those bound views. The left title-bar action returns the
 * note as it arrived, and the submit button returns whatever is in the editor. A text watcher
 * keeps an "n/50" counter in step with the editor.
 */
package com.rn.app.third.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.view.TitleBarView;

public class NotesActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    Intent intent;
    String notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
    }

    public void init() {
        intent = getIntent();
        // The launching intent must carry a string under "notes", because the cursor position and
        // the first counter value below both read its length.
        notes = intent.getExtras().getString("notes");
        et_text.setText(notes);
        // Moves the cursor to the end of the prefilled text, so typing appends to it.
        et_text.setSelection(notes.length());
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends back the note as it arrived, dropping any edits, and reuses the launching
                // intent as the result data.
                intent.putExtra("etext", notes);
                setResult(3, intent);
                finish();
            }
        });
        // Sets the first counter value, since the watcher only fires on a change; a five-character
        // note shows "5/50".
        tv_number.setText(notes.length() + "/50");
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the whole editable, so this counts the full text rather
                // than just the change; twelve characters give "12/50".
                int length = s.length();
                tv_number.setText(length + "/50");
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_text.getText() != null) {
                    intent.putExtra("etext", et_text.getText().toString());
                } else {
                    Toast.makeText(NotesActivity.this, "空", Toast.LENGTH_SHORT).show();
                }
                // The result is set and the activity finished on both branches, so the caller
                // always gets result code 3.
                setResult(3, intent);
                finish();
            }
        });
    }
}
