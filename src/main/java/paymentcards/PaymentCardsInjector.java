package paymentcards;

import me.co.talderia.cosmetics.ui.myPaymentCards.MyPaymentCardsActivity;

public interface PaymentCardsInjector {
    void injectPaymentCards(MyPaymentCardsActivity activity);
}
