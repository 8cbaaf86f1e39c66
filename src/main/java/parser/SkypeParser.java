package parser;

/** Skype posts its chats in the messaging style, which the base parser reads. */
public class SkypeParser extends NotificationParser {
}
