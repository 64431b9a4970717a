package scanner;

import me.co.talderia.cosmetics.ui.scan.ScanActivity;

public interface ScanActivityComponent {
    void inject(ScanActivity activity);
}
