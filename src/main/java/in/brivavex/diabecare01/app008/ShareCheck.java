package in.brivavex.diabecare01.app008;

/**
 * Asked by ActivityChooserModel before a choice: true leaves the choice to the asker.
 */
interface ShareCheck {
    boolean check();
}
