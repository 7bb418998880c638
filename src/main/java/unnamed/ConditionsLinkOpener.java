package unnamed;

public final class ConditionsLinkOpener extends LambdaBase implements Completer {

    public final byte mode;
    public final CardScreen owner;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CardScreen dispatch = this.owner;
                return dispatch;
            }
            default: {
                LinkOpener dispatch = ((AppState) this.owner.viewModel.getValue()).linkOpener;

                dispatch.browser.open("https://money.mail.ru/img/cards_conditions.pdf");
                return Unit.INSTANCE;
            }
        }
    }

    public ConditionsLinkOpener(CardScreen owner, byte mode) {
        super(0);

        this.mode = mode;
        this.owner = owner;
    }
}
