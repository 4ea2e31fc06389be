/*
 * Combines an input field, a tips list and three buttons, all from view_search, into one vertical
 * view. Typing switches the tips list between the hint adapter for empty input and the
 * autocomplete adapter for any text, and asks the listener to refresh autocomplete first. The
 * search button, the keyboard search action, the Enter key and a tapped tip all go through submit,
 * which hides the tips and passes the current text to onSearch. The listener and both adapters are
 * set from outside.
 */
package agriculture.technology.free.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nong.ye.ji.shu.agriculture.technology.R;

/**
 * A search bar with a tips list under it. Typed text asks the listener for fresh tips; a submitted
 * text, or a tapped tip, is handed to the listener as a search.
 */
public class SearchView extends LinearLayout {

    /**
     * Callbacks for the host: onRefreshAutoComplete receives each non-empty text as it changes,
     * and onSearch receives the text at submit time, which may be empty.
     */
    public interface SearchListener {
        void onRefreshAutoComplete(String text);

        void onSearch(String text);
    }

    private EditText inputView;
    private ListView tipsView;
    private SearchListener listener;
    private ArrayAdapter<String> hintAdapter;
    private ArrayAdapter<String> autoCompleteAdapter;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        inputView = findViewById(R.id.search_et_input);
        tipsView = findViewById(R.id.search_lv_tips);

        findViewById(R.id.search_iv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setText("");
            }
        });
        findViewById(R.id.search_btn_back).setOnClickListener(new OnClickListener() {
            // The back button finishes the host, so the view's context must be an Activity.
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        findViewById(R.id.search_btn_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event; returning
                // true consumes the action, and false leaves other actions to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    tipsView.setAdapter(hintAdapter);
                } else {
                    // The listener is told before the autocomplete adapter is attached, so it can
                    // fill that adapter for the new text first.
                    if (listener != null) {
                        listener.onRefreshAutoComplete(s.toString());
                    }
                    tipsView.setAdapter(autoCompleteAdapter);
                }
                // The tips list is shown on every change, including when the text is cleared, and
                // only submit hides it again.
                tipsView.setVisibility(VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tipsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getAdapter().getItem(position).toString();
                // The tip's text replaces the input with the cursor at its end, and submit then
                // searches exactly that text.
                inputView.setText(text);
                inputView.setSelection(text.length());
                submit();
            }
        });
    }

    private void submit() {
        tipsView.setVisibility(GONE);
        if (listener != null) {
            listener.onSearch(inputView.getText().toString());
        }
    }

    public void setSearchViewListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setTipsHintAdapter(ArrayAdapter<String> adapter) {
        hintAdapter = adapter;
    }

    public void setAutoCompleteAdapter(ArrayAdapter<String> adapter) {
        autoCompleteAdapter = adapter;
    }
}
