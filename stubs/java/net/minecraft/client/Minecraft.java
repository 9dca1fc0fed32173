// Stand-in for Minecraft's client: plays the README's actions, one a line, each followed by a tick.
package net.minecraft.client;

import com.kk.antiinvis.AntiInvis;
import com.kk.antiinvis.client.AntiInvisClient;
import com.kk.antiinvis.config.ModMenuIntegration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

public class Minecraft {
    public Player player;

    /**
     * Replaces the game with a script read from standard input; each line, known or not, ends with
     * exactly one tick.
     */
    public static void main(String[] args) {
        new AntiInvis().onInitialize();
        new AntiInvisClient().onInitializeClient();
        Minecraft client = new Minecraft();
        Level level = new Level(true);
        Map<String, Entity> entities = new LinkedHashMap<>();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split(" +");
            switch (words[0]) {
                case "join" -> client.player = new Player(level);
                case "spawn" -> {
                    Entity entity = words[1].equals("player") ? new Player(level) : new Entity(level);
                    entity.setInvisible(words.length > 3);
                    entities.put(words[2], entity);
                }
                case "press" -> words[1].toUpperCase().chars().forEach(KeyMapping::click);
                case "look" -> entities.forEach((name, entity) -> System.out.println(name + ": "
                        + (!entity.isInvisible() ? "opaque" : entity.isInvisibleTo(client.player) ? "hidden" : "translucent")
                        + (entity.isCurrentlyGlowing() ? ", outlined" : "")));
                case "mods" -> {
                    ConfigBuilder screen = (ConfigBuilder) new ModMenuIntegration().getModConfigScreenFactory().create(null);
                    for (int i = 1; i < words.length; i++) {
                        screen.entries.get(Integer.parseInt(words[i]) - 1).value ^= true;
                    }
                    System.out.println(screen.entries.stream().map(toggle -> toggle.value).toList());
                    screen.save();
                }
            }
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
        }
    }
}
