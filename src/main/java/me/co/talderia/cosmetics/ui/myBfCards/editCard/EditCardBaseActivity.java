package me.co.talderia.cosmetics.ui.myBfCards.editCard;

import android.content.Context;

import base.BaseActivity;
import editcard.EditCardComponent;

public abstract class EditCardBaseActivity extends BaseActivity {

    /**
     * Injection is registered from the constructor. The injected flag keeps repeated callbacks
     * from injecting more than once.
     */
    EditCardBaseActivity() {
        super();
        injectDependencies();
    }

    // Runs the injection once the context is available
    private void injectDependencies() {
        G0(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((EditCardComponent) ((i5.c_2) i5.e_2.a(this)).w()).inject((EditCardActivity) i5.e_2.a(this));
        }
    }
}
