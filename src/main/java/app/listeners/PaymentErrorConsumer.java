package app.listeners;

/**
 * 결제 처리 중 전달된 오류를 별도 처리 없이 무시합니다.
 */
public final class PaymentErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final PaymentErrorConsumer INSTANCE = new PaymentErrorConsumer();
    /**
     * Errors are dropped here: nothing is logged, rethrown or shown.
     */
    @Override
    public final void accept(Object error) {
    }
}
