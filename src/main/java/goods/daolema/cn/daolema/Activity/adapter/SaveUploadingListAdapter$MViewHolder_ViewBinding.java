/*
 * Attaches the six views of a saved-upload row to the matching fields of a
 * SaveUploadingListAdapter holder, and detaches them again. The constructor runs when
 * ButterKnife.bind is given the holder and fills every field from the item view. unbind clears
 * them and may run only once per instance, because it nulls target and a second call throws.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.imageview.RoundedImageView;

public class SaveUploadingListAdapter$MViewHolder_ViewBinding<T extends SaveUploadingListAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SaveUploadingListAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the expected class,
    // naming the quoted field in the message.
    target.uploadUserImg = Utils.findRequiredViewAsType(source, R.id.upload_user_img, "field 'uploadUserImg'", RoundedImageView.class);
    target.uploadingUsername = Utils.findRequiredViewAsType(source, R.id.uploading_username, "field 'uploadingUsername'", TextView.class);
    target.uploadingContent = Utils.findRequiredViewAsType(source, R.id.uploading_content, "field 'uploadingContent'", TextView.class);
    target.uploadImgSave = Utils.findRequiredViewAsType(source, R.id.upload_img_save, "field 'uploadImgSave'", GridView.class);
    target.uploadingDate = Utils.findRequiredViewAsType(source, R.id.uploading_date, "field 'uploadingDate'", TextView.class);
    target.uploadingCommentCount = Utils.findRequiredViewAsType(source, R.id.uploading_comment_count, "field 'uploadingCommentCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; nulling target at the end is what makes this check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadUserImg = null;
    target.uploadingUsername = null;
    target.uploadingContent = null;
    target.uploadImgSave = null;
    target.uploadingDate = null;
    target.uploadingCommentCount = null;

    this.target = null;
  }
}
