package com.cyrilix.control;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrilix.control.databinding.DialogFeedbackRateBindingImpl;
import com.cyrilix.control.databinding.DialogRateAppAnimeBindingImpl;

/**
 * Maps the rating module's data-bound layouts to their bindings, for the mappers that list it: the face rating
 * dialog and the feedback thanks. Its other dialogs bind their layouts as view bindings (DialogRateBinding...).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.dialog_rate_app_anime && "layout/dialog_rate_app_anime_0".equals(tag)) {
      return new DialogRateAppAnimeBindingImpl(component, view);
    }
    if (layoutId == R.layout.dialog_feedback_rate && "layout/dialog_feedback_rate_0".equals(tag)) {
      return new DialogFeedbackRateBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/dialog_rate_app_anime_0".equals(tag)) return R.layout.dialog_rate_app_anime;
    if ("layout/dialog_feedback_rate_0".equals(tag)) return R.layout.dialog_feedback_rate;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
