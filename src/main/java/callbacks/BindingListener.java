package callbacks;

/** Lets a view model ask its screen to push pending values into the views before it reads or checks them. */
public interface BindingListener {
    void executePendingBindings();
}
