package in.brivavex.diabecare01.app008;

public enum LoadState {
    NONE
}
