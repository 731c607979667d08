/*
 * Each view of the result layout is found once by id in the constructor and kept in a public final
 * field. The layout declares no variables or expressions, so the data-binding methods below do
 * nothing and report nothing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding for activity_out_painting_result, the expand result screen: the views the screen reads, looked up by id.
 */
public class ActivityOutPaintingResultBinding extends ViewDataBinding {
  public final View btnBack;
  public final View btnCopy;
  public final View btnRetry;
  public final View btnUpgrade;
  public final View bannerUpgrade;
  public final ConstraintLayout clContainer;
  public final ConstraintLayout cslDownloadQuality;
  public final View groupPhotoWatermark;
  public final View groupPrompt;
  public final ImageView imgDownloadStantard;
  public final ImageView imgPhotoResult;
  public final TextView tvGenerateFailed;
  public final TextView tvPrompt;
  public final TextView tvQualityHd;
  public final TextView tvQualityStandard;

  public ActivityOutPaintingResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 is the count of observed local fields, which matches onFieldChange never having a
    // field to react to.
    super(bindingComponent, root, 0);
    btnBack = root.findViewById(R.id.btnBack);
    btnCopy = root.findViewById(R.id.btnCopy);
    btnRetry = root.findViewById(R.id.btnRetry);
    btnUpgrade = root.findViewById(R.id.btnUpgrade);
    bannerUpgrade = root.findViewById(R.id.bannerUpgrade);
    clContainer = root.findViewById(R.id.clContainer);
    cslDownloadQuality = root.findViewById(R.id.cslDownloadQuality);
    groupPhotoWatermark = root.findViewById(R.id.groupPhotoWatermark);
    groupPrompt = root.findViewById(R.id.groupPrompt);
    imgDownloadStantard = root.findViewById(R.id.imgDownloadStantard);
    imgPhotoResult = root.findViewById(R.id.imgPhotoResult);
    tvGenerateFailed = root.findViewById(R.id.tvGenerateFailed);
    tvPrompt = root.findViewById(R.id.tvPrompt);
    tvQualityHd = root.findViewById(R.id.tvQualityHd);
    tvQualityStandard = root.findViewById(R.id.tvQualityStandard);
    // Clears the root's own tag; setRootTag then stores this binding on the root so
    // DataBindingUtil.getBinding can find it from the view.
    root.setTag(null);
    setRootTag(root);
  }

  /**
   * There is nothing to push to the views, since no variable feeds them.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, because no binding work is ever queued.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Rejects every variable id, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
