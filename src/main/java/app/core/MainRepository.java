package app.core;

/** The main screen's data: it holds the badge counts the main screen loads. */
public class MainRepository {
}
