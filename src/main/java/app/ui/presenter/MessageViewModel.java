package app.ui.presenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.MessageSentActivity;

import callbacks.BindingListener;
import common.NetworkCallback;
import common.SharedPrefManager;
import managers.ActivityManager;
import managers.AndroidNetworkManager;
import p2.c_2;
import p9.a0_2;
import androidx.databinding.ObservableBoolean;

/**
 * Contact form; the three text fields are sent with nm.sendMessage once the validator calls c().
 */
public final class MessageViewModel extends BaseViewModel implements c_2.a_2 {

  private final ActivityManager am;
  private SharedPrefManager spm;
  private AndroidNetworkManager nm;
  private final c_2 validator;
  private final BindingListener bindingListener;

  public String senderName;
  public String senderEmail;
  public String message;

  public ObservableBoolean sending;

  public MessageViewModel(
          ActivityManager am,
          SharedPrefManager spm,
          AndroidNetworkManager nm,
          c_2 val,
          BindingListener bl) {
    super(am, spm);
    this.am = am;
    this.spm = spm;
    this.nm = nm;
    this.validator = val;
    this.bindingListener = bl;
    // Fields start empty, not null, before submitMessage passes them to a0_2.G0.
    this.senderName = "";
    this.senderEmail = "";
    this.message = "";
    this.sending = new ObservableBoolean(false);

    this.validator.f(this);
    this.validator.a();
  }

  public final String getMessageText() {
    return message;
  }

  public final String getSenderName() {
    return senderName;
  }

  public final ObservableBoolean getSending() {
    return sending;
  }

  public void submitMessage() {
    am.setKeyboardVisible(false);
    senderName = a0_2.G0(senderName).toString();
    senderEmail = a0_2.G0(senderEmail).toString();
    message = a0_2.G0(message).toString();
    // Pending bindings are executed after the fields are rewritten and before validator.g().
    bindingListener.executePendingBindings();
    validator.g();
  }

  public final void setSenderEmail(String str) {
      senderEmail = str;
  }

  public final void setMessageText(String str) {
      message = str;
  }

  public final void setSenderName(String str) {
      senderName = str;
  }

  public final ActivityManager getNavigator() {
      return am;
  }

  public final String getSenderEmail() {
      return senderEmail;
  }

  @Override
  public void b() {
    getFieldsInvalid().set(true);
    am.showMessage(am.getString(R.string.err_fill_required_fields));
  }

  @Override
  public void c() {
    // sending stays true until either callback below clears it, along with the progress indicator.
    sending.set(true);

    getNavigator().showProgress(R.id.progress_indicator);
    nm.sendMessage(senderName, senderEmail, message, new NetworkCallback(getNavigator()) {

      @Override
      public void onError(Throwable th) {
        sending.set(false);
        getNavigator().hideProgress(R.id.progress_indicator);
      }

      @Override
      public void onSuccess(Object o) {
        handleSent((String) o);
      }

      public void handleSent(String str) {
        sending.set(false);
        getNavigator().hideProgress(R.id.progress_indicator);
        // The confirmation screen is started first, then this form is finished.
        getNavigator().startActivity(MessageSentActivity.class,
                R.anim.fade_in, R.anim.fade_out);

        getNavigator().finishWithAnimation(R.anim.fade_in, R.anim.fade_out);
      }
    });
  }
}
