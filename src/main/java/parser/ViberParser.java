package parser;

/** Viber posts its chats in the messaging style, which the base parser reads. */
public class ViberParser extends NotificationParser {
}
