package unnamed;

public abstract class MainDelayConfig {
    public static final int mainDelayFlag;

    static {
        mainDelayFlag = 0;
        int propsFlag = SystemProps.flags;
        String value = null;
        try {
            value = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The looked-up dispatchers are only read, never stored.
        if (value != null ? !Boolean.parseBoolean(value) : true) {
            BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
        } else {
            TaskDispatcher defaultDispatcher = AppDispatchers.DEFAULT;
            UiDispatcher mainDispatcher = MainLoader.dispatcher;
            UiDispatcher immediate = mainDispatcher.immediate;
            if (mainDispatcher == null) {
                BackgroundExecutor executor = BackgroundExecutor.INSTANCE;
            }
        }
    }
}
