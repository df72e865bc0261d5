/*
 * Shows a list of SurveyQuestion rows, each with its number, its text and up to five option slots.
 * Alongside the questions it keeps selections, one QuestionItem copy per question in the same
 * order, with answer set to -1 until an option is picked. A CouponOptionClickListener writes the
 * picked option's value into selections and redraws the list, which moves the selected icon. A
 * SubmitClickListener on the last row checks that every answer is set, then encodes the selections
 * and passes them to the callback.
 */
package com.elnovik.credit.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.ViewClickListener;
import com.elnovik.credit.net.model.OptionItem;
import com.elnovik.credit.net.model.QuestionItem;
import com.elnovik.credit.net.model.SurveyQuestion;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseImageAdapter<SurveyQuestion> {

    /**
     * Receives the submit button's view after a successful submit; it may be null, in which case
     * the submit does nothing further.
     */
    ViewClickListener callback;
    /**
     * selections.get(i) belongs to items.get(i). It is filled once in the constructor, so items
     * added or removed later have no matching entry.
     */
    ArrayList<QuestionItem> selections = new ArrayList<QuestionItem>();

    public CouponListAdapter(Context context, ArrayList<SurveyQuestion> items, ViewClickListener listener) {
        super(context, items);
        this.callback = listener;
        // This must run after super() has stored items, because it walks super.items; a null list
        // would throw here.
        this.buildSelections();
    }

    /**
     * Copies the identifying fields and the five option fields of each question into a new
     * QuestionItem, so the answer can be recorded without changing the source list.
     */
    private void buildSelections() {

        for (SurveyQuestion item : super.items) {
            QuestionItem question = new QuestionItem();
            question.questionId   = item.questionId;
            question.questionContent = item.questionContent;
            // -1 marks a question as unanswered; SubmitClickListener refuses to submit while any
            // answer is still -1.
            question.answer       = -1;
            question.derivativeCode = item.derivativeCode;
            question.businessType = item.businessType;
            question.questionNo   = item.questionNo;
            question.kbaNum       = item.kbaNum;
            question.option1      = item.option1;
            question.option2      = item.option2;
            question.option3      = item.option3;
            question.option4      = item.option4;
            question.option5      = item.option5;
            this.selections.add(question);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as a tag, so views are looked up only when a
        // new row is inflated.
        CouponItemHolder holder = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_bargain_question, parent, false);
            holder = new CouponItemHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.question_index);
            holder.nameView  = (TextView) convertView.findViewById(R.id.question_name);
            holder.option1Layout = (LinearLayout) convertView.findViewById(R.id.layout_option1);
            holder.option1Icon = (ImageView) convertView.findViewById(R.id.option1_icon);
            holder.option1Text = (TextView) convertView.findViewById(R.id.option1_text);
            holder.option2Layout = (LinearLayout) convertView.findViewById(R.id.layout_option2);
            holder.option2Icon = (ImageView) convertView.findViewById(R.id.option2_icon);
            holder.option2Text = (TextView) convertView.findViewById(R.id.option2_text);
            holder.option3Layout = (LinearLayout) convertView.findViewById(R.id.layout_option3);
            holder.option3Icon = (ImageView) convertView.findViewById(R.id.option3_icon);
            holder.option3Text = (TextView) convertView.findViewById(R.id.option3_text);
            holder.option4Layout = (LinearLayout) convertView.findViewById(R.id.layout_option4);
            holder.option4Icon = (ImageView) convertView.findViewById(R.id.option4_icon);
            holder.option4Text = (TextView) convertView.findViewById(R.id.option4_text);
            holder.option5Layout = (LinearLayout) convertView.findViewById(R.id.layout_option5);
            holder.option5Icon = (ImageView) convertView.findViewById(R.id.option5_icon);
            holder.option5Text = (TextView) convertView.findViewById(R.id.option5_text);
            holder.submitButton= (Button) convertView.findViewById(R.id.question_submit);
            convertView.setTag(holder);
        } else {
            holder = (CouponItemHolder) convertView.getTag();
        }

        // The shown number is 1-based, so position 0 shows as question 1.
        holder.indexView.setText(super.getResources().getString(R.string.bargain_question_number, position + 1));
        holder.nameView.setText(super.items.get(position).questionContent);

        // Putting the holder's slots into arrays lets option i be bound by index instead of
        // through five separate branches.
        LinearLayout[] options = new LinearLayout[] {holder.option1Layout, holder.option2Layout, holder.option3Layout, holder.option4Layout, holder.option5Layout};
        TextView[]     texts   = new TextView[] {holder.option1Text, holder.option2Text, holder.option3Text, holder.option4Text, holder.option5Text};
        ImageView[]    icons   = new ImageView[] {holder.option1Icon, holder.option2Icon, holder.option3Icon, holder.option4Icon, holder.option5Icon};

        ArrayList<OptionItem> answers = super.items.get(position).answers;
        // Rows past this question's options are hidden, so a recycled row shows none of another's.
        for (int i = 0; i < options.length; i++) {
            options[i].setVisibility(null != answers && i < answers.size() ? View.VISIBLE : View.GONE);
        }
        // At most five answers fit in the slots; a sixth would index past the arrays and throw.
        if (null != answers && answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                // The tag carries the option's index, which CouponOptionClickListener reads to
                // find the matching OptionItem.
                options[i].setTag(i);
                // A new listener is made on each bind because it captures this row's position and
                // answer list, which change when the row is recycled.
                options[i].setOnClickListener(new CouponOptionClickListener(this, position, answers));

                texts[i].setText(answers.get(i).content);
                // An option is marked as selected when its value equals the stored answer. For
                // example, with a stored answer of 2 and option values 1, 2, 3, only the second
                // slot gets select_rectangle. While the answer is still -1, no option is marked
                // unless one of them has the value -1.
                if (this.selections.get(position).answer == answers.get(i).value) {
                    icons[i].setImageResource(R.drawable.select_rectangle);
                } else {
                    icons[i].setImageResource(R.drawable.unselect_rectangle);
                }
            }
        }

        // With 4 questions, only position 3 shows the button; every other row hides it, which
        // matters when that row is recycled.
        holder.submitButton.setVisibility(position == (super.items.size() - 1) ? View.VISIBLE : View.GONE);
        // The listener is attached on every bind, but it only takes effect on the row where the
        // button is visible.
        holder.submitButton.setOnClickListener(new SubmitClickListener(this, position));

        return convertView;
    }
}
