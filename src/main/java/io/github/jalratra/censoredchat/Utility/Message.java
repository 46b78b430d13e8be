/*
 * Censors one chat string when it is constructed. Emoji shortcuts are replaced first, then each
 * listed word is replaced by its paired replacement followed by a space.
 */
package io.github.jalratra.censoredchat.Utility;

import io.github.jalratra.censoredchat.CensoredChat;

public class Message {
    String message;

    public Message(String message) {
        this.message = message;
        Censor();
    }

    private void Censor() {
        for(String key: CensoredChat.emojis.keySet()) {
            if(message.contains(key)) {
                message = message.replace(key, CensoredChat.emojis.get(key));
            }
        }

        // Uses the same lock as addWord and removeWord, so the lists cannot change during the
        // scan.
        synchronized (CensoredChat.class) {
            for(String illegalWord: CensoredChat.illegalWords){
                if(message.toLowerCase().contains(illegalWord)) {
                    // A match lower-cases the whole message; e.g. with darn→heck, "Hi DARN"
                    // becomes "hi heck ".
                    message = message.toLowerCase().replace(illegalWord, CensoredChat.replacementWords.get(CensoredChat.illegalWords.indexOf(illegalWord)) + " ");
                }
            }
        }
    }

    public String getMessage() {
        return message;
    }
}
