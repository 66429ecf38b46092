/*
 * Binds each FeedbackBean to a row inflated from feedback_item, writing its content and creation
 * date strings into the holder's two text views.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.FeedbackBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Feedback the shipper has sent: its text and when it was sent.
 */
public class MyFeedbackAdapter extends LBaseAdapter<FeedbackBean, MyFeedbackAdapter.MViewHolder> {
    public MyFeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, FeedbackBean data, int position) {
        holder.feedback_content.setText(data.getContent());
        holder.feedback_date.setText(data.getCreate_date());
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // With a null parent, the inflated root's layout attributes from feedback_item are not
        // applied as layout params.
        return new MViewHolder(View.inflate(getContext(), R.layout.feedback_item, null));
    }

    class MViewHolder extends ViewHolder {
        /**
         * These initializers run after super(convertView) returns, because Java runs field
         * initializers after the superclass constructor, so get is called only once the holder has
         * its view.
         */
        private final TextView feedback_content = get(R.id.feedback_content);
        private final TextView feedback_date = get(R.id.feedback_date);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
