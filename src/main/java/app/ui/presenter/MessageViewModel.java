/*
 * Drives the contact message form. submitMessage trims the three fields, flushes the bindings and
 * asks the validator to check the form. On an error the validator calls onValidationError, which
 * flags the fields and shows a message. On success it calls onValidationSuccess, which sends the
 * message while the sending flag and a progress indicator are shown. A successful send opens the
 * confirmation screen and closes this one.
 */
package app.ui.presenter;

import com.obvevex.spriteshowers.R;
import com.obvevex.spriteshowers.activities.MessageSentActivity;

import callbacks.BindingListener;
import common.NetworkCallback;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import managers.AndroidNetworkManager;
import br.com.ilhasoft.support.validation.Validator;
import kotlin.text.StringsKt;
import androidx.databinding.ObservableBoolean;

/**
 * Contact form; the three text fields are sent with nm.sendContactMessage once the validator calls onValidationSuccess().
 */
public final class MessageViewModel extends BaseViewModel implements Validator.ValidationListener {

  private final ActivityManager am;
  private SharedPrefManager spm;
  private AndroidNetworkManager nm;
  private final Validator validator;
  private final BindingListener bindingListener;

  /**
   * These are public fields that the setters below also write. submitMessage replaces each one
   * with its trimmed value.
   */
  public String senderName;
  public String senderEmail;
  public String message;

  public ObservableBoolean sending;

  public MessageViewModel(
          ActivityManager am,
          SharedPrefManager spm,
          AndroidNetworkManager nm,
          Validator val,
          BindingListener bl) {
    super(am, spm);
    this.am = am;
    this.spm = spm;
    this.nm = nm;
    this.validator = val;
    this.bindingListener = bl;
    // Fields start empty, not null, before submitMessage passes them to StringsKt.trim.
    this.senderName = "";
    this.senderEmail = "";
    this.message = "";
    this.sending = new ObservableBoolean(false);

    // The listener is registered before form mode is enabled, so results from toValidate reach
    // onValidationError or onValidationSuccess.
    this.validator.setValidationListener(this);
    this.validator.enableFormValidationMode();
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
    am.toggleKeyboard(false);
    // Trimming turns "  Ann " into "Ann", so whitespace-only input is stored as an empty string.
    senderName = StringsKt.trim(senderName).toString();
    senderEmail = StringsKt.trim(senderEmail).toString();
    message = StringsKt.trim(message).toString();
    // Pending bindings are executed after the fields are rewritten and before validator.toValidate().
    bindingListener.executePendingBindings();
    validator.toValidate();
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
  public void onValidationError() {
    // Marks the shared fieldsInvalid flag and shows the required-fields message. Nothing is sent.
    getFieldsInvalid().set(true);
    am.showError(am.getString(R.string.err_fill_required_fields));
  }

  @Override
  public void onValidationSuccess() {
    // The sending flag and the progress indicator stay on until the callback's onError or
    // handleSent resets them.
    sending.set(true);

    getNavigator().showProgress(R.id.progress_indicator);
    nm.sendContactMessage(senderName, senderEmail, message, new NetworkCallback(getNavigator()) {

      @Override
      public void onError(Throwable th) {
        // A failure only resets the busy state. The typed fields are left as they were for another
        // try.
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
        // Starts the confirmation screen and then finishes this activity, both with a fade. The
        // response text is not used.
        getNavigator().startActivityWithAnim(MessageSentActivity.class,
                R.anim.fade_in, R.anim.fade_out);

        getNavigator().finishWithTransition(R.anim.fade_in, R.anim.fade_out);
      }
    });
  }
}
