/*
 * Base for the screen view models. It keeps the navigator, the preferences and an optional web
 * view controller, and it creates observable flags and text fields that data-bound layouts can
 * read and set. Subclasses pass their managers up through one of the two constructors and reuse
 * these observables. The click and lifecycle hooks are empty, so subclasses override only the ones
 * they need.
 */
package app.ui.presenter;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.obvevex.spriteshowers.R;

import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import app.managers.WebViewController;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Base view model holding the observable state shared by the screens.
 */
public abstract class BaseViewModel extends ViewModel {

  private ActivityManager navigator;
  private SharedPrefManager prefs;

  private WebViewController webView;

  private ObservableField<String> title;
  private ObservableField<String> subtitle;
  private ObservableBoolean loading;
  private ObservableBoolean saved;
  private ObservableBoolean hasError;
  private ObservableBoolean enabled;
  private ObservableBoolean fieldsInvalid;
  private ObservableBoolean visible;
  private ObservableField<String> message;
  private ObservableField<String> description;
  private ObservableBoolean editable;

  /**
   * Leaves the web view controller null. Only the three-argument constructor sets it.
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
    this.subtitle = new ObservableField<>();
    // The no-argument ObservableBoolean constructor starts loading and saved as false, the same as
    // the flags set explicitly below.
    this.loading = new ObservableBoolean();
    this.saved = new ObservableBoolean();
    this.hasError = new ObservableBoolean(false);
    this.enabled = new ObservableBoolean(false);
    this.fieldsInvalid = new ObservableBoolean(false);
    this.visible = new ObservableBoolean(false);
    this.message = new ObservableField<>();
    // Reads navigator, so the assignment to navigator must stay before this line. The title starts
    // as the localized all-products string.
    this.title = new ObservableField<>(navigator.getString(R.string.all_products));
    this.description = new ObservableField<>();
    this.editable = new ObservableBoolean(false);
  }

  public ObservableField<String> getTitle() {
    return title;
  }

  public ObservableBoolean getEditable() {
    return editable;
  }

  public ObservableBoolean getFieldsInvalid() {
    return fieldsInvalid;
  }

  public ObservableField<String> getMessage() {
    return message;
  }

  public ObservableBoolean getVisible() {
    return visible;
  }

  public ObservableBoolean getLoading() {
    return loading;
  }

  public ObservableBoolean getSaved() {
    return saved;
  }

  public ObservableBoolean getEnabled() { return enabled; }

  public ObservableBoolean getHasError() {
    return hasError;
  }

  public ObservableField<String> getSubtitle() {
    return subtitle;
  }

  /**
   * These hooks do nothing here. A subclass overrides whichever its screen uses.
   */
  public void onClick(View v) { }

  public void onStart() { }

  public void onStop() { }

  public void onPause() { }

  public void onResume() { }

  public void onDestroy() { }

  public void onReset() { }

}
