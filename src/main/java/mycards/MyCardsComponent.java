package mycards;

import me.co.talderia.cosmetics.ui.myBfCards.preview.MyCardsActivity;

public interface MyCardsComponent {
    void inject(MyCardsActivity activity);
}
