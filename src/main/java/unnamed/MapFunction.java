/*
 * Callback bound to a SettingsRepository and a SessionKey whose kind selects how an input is
 * mapped. Kinds 0 and 2 behave identically: they update the repository store under the session
 * id's value using a SessionUpdate. Kind 1 takes a network result and decides whether to pass it
 * through or retry.
 */
package unnamed;

public final class MapFunction extends LambdaBase implements Consumer {
    
    public final byte kind;

    public final SettingsRepository owner;

    public final SessionKey key;

    public MapFunction(SettingsRepository repository, SessionKey sessionKey, byte b) {
        super(1);
        this.kind = b;

        this.owner = repository;

        this.key = sessionKey;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {

            case 0:
                SessionId value = (SessionId) obj;
                value.getClass();
                return this.owner.store.update(
                        value.value(),
                        new SessionUpdate(this.owner, this.key, value, (byte) 3));

            case 1:
                NetworkRequestResult result = (NetworkRequestResult) obj;
                result.getClass();
                // Any code other than 401 passes through unchanged inside a SingleValue; for
                // example, 200 and 500 both go this way.
                if (result.responseCode != 401) {
                    return new SingleValue(new ResultSupplier(result, (byte) 4));
                }
                SettingsRepository settingsRepository = this.owner;
                Scheduler scheduler = settingsRepository.scheduler;
                scheduler.getClass();
                // For a 401, a SubscribeTask is subscribed on the repository scheduler and paired
                // with a Retrier holding the result, the repository and the key.
                return new Source(scheduler.subscribe(new SubscribeTask(scheduler, (byte) 0)),
                        new Retrier(this.owner, result, settingsRepository, this.key, (byte) 2),
                        (byte) 1);

            default:
                SessionId sessionId = (SessionId) obj;
                sessionId.getClass();
                return this.owner.store.update(
                        sessionId.value(),
                        new SessionUpdate(this.owner, this.key, sessionId, (byte) 3));
        }
    }
}
