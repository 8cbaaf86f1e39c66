package parser;

/** Telegram posts its chats in the messaging style, which the base parser reads. */
public class TelegramParser extends NotificationParser {
}
