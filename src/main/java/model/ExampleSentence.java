package model;

/**
 * An Arabic example sentence of an entry with its Turkish translation.
 */
public class ExampleSentence {

    private final String text;
    private final String translation;

    public ExampleSentence(String text, String translation) {
        this.text = text;
        this.translation = translation;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }
}
