package app.dialog;

/**
 * Plain holder for one display string. The text field is public and mutable.
 */
public class Label {
    public String text;

    public Label(String text) {
        this.text = text;
    }
}
