// Stand-in for androidx.databinding.ObservableInt (the data-binding runtime is not served):
// an int that tells its callbacks (property id 0) when it changes.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public ObservableInt() {
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}
