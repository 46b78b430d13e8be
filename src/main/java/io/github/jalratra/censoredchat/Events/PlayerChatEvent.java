/*
 * Runs every chat message from non-operators through Message so it goes out censored; operators'
 * messages pass through unchanged.
 */
package io.github.jalratra.censoredchat.Events;

import io.github.jalratra.censoredchat.Utility.Message;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatEvent implements Listener {
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        if(!e.getPlayer().isOp()) {
            e.setMessage(new Message(e.getMessage()).getMessage());
        }
    }
}
