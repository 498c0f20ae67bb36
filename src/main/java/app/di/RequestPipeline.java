/*
 * Wires a tab fragment's managers from three task modules. A Builder collects the activity,
 * context and fragment tasks, build() hands them to the private constructor, and inject() asks
 * each task for a manager and stores it in the fragment through ScreenInjector's setters. The only
 * state is the three task references, fixed once the pipeline is built.
 */
package app.di;

import app.modules.ActivityTask;
import app.modules.ContextTask;
import app.modules.FragmentCallbackTask;
import app.myfilters.BaseManagedFragment;
import app.myfilters.ScreenInjector;

/** Fills a tab fragment's managers from the activity, context and fragment modules. */
public final class RequestPipeline {
    private final ActivityTask activityTask;
    private final ContextTask contextTask;
    private final FragmentCallbackTask fragmentCallbackTask;

    /**
     * The constructor copies whatever the builder holds and checks nothing, so an unset task stays
     * null.
     */
    private RequestPipeline(Builder builder) {
        this.activityTask = builder.activityTask;
        this.contextTask = builder.contextTask;
        this.fragmentCallbackTask = builder.fragmentCallbackTask;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * inject needs all three tasks set, since it calls each one. Each call asks the tasks again,
     * so it gets the managers they return for that call, such as the shared repository from
     * dataManager.
     */
    public void inject(BaseManagedFragment fragment) {
        ScreenInjector.setActivityManager(fragment, activityTask.activityManager());
        ScreenInjector.setNetworkManager(fragment, contextTask.networkManager());
        ScreenInjector.setDataManager(fragment, contextTask.dataManager());
        ScreenInjector.setActivityLauncher(fragment, fragmentCallbackTask.activityLauncher());
        ScreenInjector.setSharedPrefManager(fragment, contextTask.sharedPrefManager());
    }

    public static final class Builder {
        private ActivityTask activityTask;
        private ContextTask contextTask;
        private FragmentCallbackTask fragmentCallbackTask;

        public Builder activityTask(ActivityTask activityTask) {
            this.activityTask = activityTask;
            return this;
        }

        public Builder contextTask(ContextTask contextTask) {
            this.contextTask = contextTask;
            return this;
        }

        public Builder fragmentCallbackTask(FragmentCallbackTask fragmentCallbackTask) {
            this.fragmentCallbackTask = fragmentCallbackTask;
            return this;
        }

        /**
         * build can be called more than once; each pipeline copies the task references the builder
         * holds at that moment.
         */
        public RequestPipeline build() {
            return new RequestPipeline(this);
        }
    }
}
