package parser;

/** Signal posts its chats in the messaging style, which the base parser reads. */
public class SignalParser extends NotificationParser {
}
