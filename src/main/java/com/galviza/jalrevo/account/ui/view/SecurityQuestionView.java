package com.galviza.jalrevo.account.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.galviza.jalrevo.account.bean.question.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One security-question slot: a title, a spinner of questions, a second title and the answer's
 * input. The page is told when the answer changes, when a question is picked and when the
 * spinner's list opens or closes.
 */
public class SecurityQuestionView extends LinearLayout {

    public final TextView titleView;
    public final AppCompatSpinner spinner;
    public final TextView title2View;
    public final EditText editText;

    public OnTextInputListener onTextInputListener;
    public OnItemSelectListener onItemSelectListener;
    public OnSpinnerEventsListener spinnerEventsListener;

    /** The question shown when nothing else is picked (set by setQuestions). */
    public QuestionBean defaultQuestion;

    public SecurityQuestionView(Context context) {
        this(context, null);
    }

    public SecurityQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        spinner = new EventSpinner(context, this);
        title2View = new TextView(context);
        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(titleView);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(title2View);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextInputListener != null) {
                    onTextInputListener.OnTextInput(s.toString());
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.OnItemSelect(SecurityQuestionView.this, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle2(int resId) {
        title2View.setText(resId);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    /** Shows question as the slot's only choice (the placeholder before the list is loaded). */
    public void setQuestions(QuestionBean question) {
        defaultQuestion = question;
        List<QuestionBean> list = new ArrayList<>();
        list.add(question);
        spinner.setAdapter(new QuestionAdapter(list));
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    /** The picked question, or the placeholder when the spinner holds none. */
    public QuestionBean getSelectQuestion() {
        Object item = spinner.getSelectedItem();
        return item instanceof QuestionBean ? (QuestionBean) item : defaultQuestion;
    }

    /** The picked question's code, or null when none is picked. */
    public String getQuestionId() {
        QuestionBean question = getSelectQuestion();
        return question == null ? null : question.code;
    }

    public String getEditText() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        onTextInputListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        spinnerEventsListener = listener;
    }

    public interface OnTextInputListener {
        void OnTextInput(String text);
    }

    public interface OnItemSelectListener {
        void OnItemSelect(SecurityQuestionView questionView, int position);
    }

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(SecurityQuestionView view);

        void onSpinnerClosed(SecurityQuestionView view);
    }

    /** The questions of this slot's spinner, each shown by its text. */
    public class QuestionAdapter extends BaseAdapter {
        public final List<QuestionBean> list;

        public QuestionAdapter(List<QuestionBean> list) {
            this.list = list == null ? new ArrayList<>() : list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public QuestionBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
        }

        private View bind(int position, View convertView, ViewGroup parent, int layoutId) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            TextView text = view.findViewById(android.R.id.text1);
            text.setText(getItem(position).question);
            return view;
        }
    }

    /**
     * A spinner that tells its slot's listener when its list opens (before it shows, so the page
     * can refresh the choices) and when it closes (the window gets the focus back).
     */
    public static class EventSpinner extends AppCompatSpinner {
        public final SecurityQuestionView owner;
        private boolean opened;

        public EventSpinner(Context context, SecurityQuestionView owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        public boolean performClick() {
            opened = true;
            if (owner.spinnerEventsListener != null) {
                owner.spinnerEventsListener.onSpinnerOpened(owner);
            }
            return super.performClick();
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            if (opened && hasWindowFocus) {
                opened = false;
                if (owner.spinnerEventsListener != null) {
                    owner.spinnerEventsListener.onSpinnerClosed(owner);
                }
            }
        }
    }
}
