package app.ui.presenter;

import android.view.View;

import androidx.lifecycle.n0_2;

import com.obvevex.spriteshowers.R;

import common.SharedPrefManager;
import managers.ActivityManager;
import managers.WebViewController;
import w0.j_2;
import w0.k_2;

/**
 * Base view model holding the observable state shared by the screens.
 */
public abstract class BaseViewModel extends n0_2 {

  private ActivityManager navigator;
  private SharedPrefManager prefs;

  private WebViewController webView;

  private k_2 title;
  private k_2 subtitle;
  private j_2 loading;
  private j_2 saved;
  private j_2 hasError;
  private j_2 enabled;
  private j_2 fieldsInvalid;
  private j_2 visible;
  private k_2 message;
  private k_2 description;
  private j_2 editable;

  /**
   * Used by screens without a web view; the controller is left null.
   */
  public BaseViewModel(ActivityManager am, SharedPrefManager spm) {
    this(am, spm, null);
  }

  public BaseViewModel(ActivityManager am,
                       SharedPrefManager spm,
                       WebViewController vm) {
    this.navigator = am;
    this.prefs = spm;
    this.webView = vm;
    this.subtitle = new k_2();
    this.loading = new j_2();
    this.saved = new j_2();
    this.hasError = new j_2(false);
    this.enabled = new j_2(false);
    this.fieldsInvalid = new j_2(false);
    this.visible = new j_2(false);
    this.message = new k_2();
    // The title starts as the all_products string until a screen replaces it.
    this.title = new k_2(navigator.getString(R.string.all_products));
    this.description = new k_2();
    this.editable = new j_2(false);
  }

  public k_2 getTitle() {
    return title;
  }

  public j_2 getEditable() {
    return editable;
  }

  public j_2 getFieldsInvalid() {
    return fieldsInvalid;
  }

  public k_2 getMessage() {
    return message;
  }

  public j_2 getVisible() {
    return visible;
  }

  public j_2 getLoading() {
    return loading;
  }

  public j_2 getSaved() {
    return saved;
  }

  public j_2 getEnabled() { return enabled; }

  public j_2 getHasError() {
    return hasError;
  }

  public k_2 getSubtitle() {
    return subtitle;
  }

  /**
   * Click and lifecycle hooks do nothing here, so subclasses override only the ones they need.
   */
  public void onClick(View v) { }

  public void onStart() { }

  public void onStop() { }

  public void onPause() { }

  public void onResume() { }

  public void onDestroy() { }

  public void onReset() { }

}
