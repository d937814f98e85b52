/*
 * Runs one level. The constructor places the player at 1, 0, reads entity descriptions from
 * levels/<id>.json and builds each with create, giving it this world before load. act advances
 * time, the player, entities, trails and effects, then applies camera shake and handles respawn
 * after a death. draw passes entities, trails, the player and then effects to the batch.
 * playerDied pauses enemies and starts a one-second respawn timer, and finishLevel records the
 * result once and returns to the menu.
 */
package com.cydaro.meatball.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.GameStats;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.characters.Direction;
import com.cydaro.meatball.characters.Enemy;
import com.cydaro.meatball.characters.Entity;
import com.cydaro.meatball.characters.ChefEnemy;
import com.cydaro.meatball.characters.FoxEnemy;
import com.cydaro.meatball.characters.GullEnemy;
import com.cydaro.meatball.characters.HedgehogEnemy;
import com.cydaro.meatball.characters.PenguinEnemy;
import com.cydaro.meatball.characters.ScorpyEnemy;
import com.cydaro.meatball.characters.WalrusEnemy;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.effects.EffectType;
import com.cydaro.meatball.entity.Blocker;
import com.cydaro.meatball.entity.Blower;
import com.cydaro.meatball.entity.BreakableBlocker;
import com.cydaro.meatball.entity.CameraTrigger;
import com.cydaro.meatball.entity.Coin;
import com.cydaro.meatball.entity.Control;
import com.cydaro.meatball.entity.ControlHint;
import com.cydaro.meatball.entity.Finish;
import com.cydaro.meatball.entity.Flag;
import com.cydaro.meatball.entity.MessageTrigger;
import com.cydaro.meatball.entity.Spike;
import com.cydaro.meatball.entity.Teleporter;
import com.cydaro.meatball.entity.particles.Particle;
import com.cydaro.meatball.screen.Json;
import com.cydaro.meatball.screen.LevelScreen;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.scene.SceneNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A level being played: the player and the entities loaded from the level's data file, acted and
 * drawn each frame, with the effects they spawn.
 */
public final class GameWorld {
    private static final Color TRAIL = new Color(0.6f, 0.4f, 0.2f, 1f), TRAIL_VARIANT = new Color(0.8f, 0.7f, 0.4f, 1f);

    public final LevelResult player;
    public final LevelScreen level;
    public final Level id;
    public final Array<SceneNode> entities = new Array<SceneNode>();
    private final Array<m> effects = new Array<m>();
    private final Array<Particle> trails = new Array<Particle>();
    public float time;
    /**
     * cameraY is the resting value of camera.n, and shake offsets are applied around it.
     */
    private float shake, shakeTime, cameraY, respawnTime;

    public GameWorld(LevelScreen level, Level id) {
        this.level = level;
        this.id = id;
        this.player = new LevelResult(1f, 0f);
        player.game = this;
        player.load();
        // Captured once. act writes camera.n from this value every frame, so any other change to
        // camera.n is overwritten.
        cameraY = level.camera.n;
        // The stream is closed by try-with-resources. An IOException is logged and leaves the
        // level with no entities, but an unknown type thrown by create is not caught.
        try (InputStream in = h.e.internal("levels/" + id.id + ".json").read()) {
            for (Map<String, Object> data : Json.mapper.<List<Map<String, Object>>>readValue(in,
                    Json.mapper.getTypeFactory().constructCollectionType(List.class, Map.class))) {
                // game is set before load because Enemy.load copies it into level.
                Entity entity = create(data);
                entity.game = this;
                entity.load();
                entities.add(entity);
            }
        } catch (IOException e) {
            h.a.log("GameWorld", "Unable to load level " + id.id, e);
        }
    }

    private static Entity create(Map<String, Object> data) {
        // x and y must be numbers; a missing key or another type throws.
        float x = ((Number) data.get("x")).floatValue();
        float y = ((Number) data.get("y")).floatValue();
        // extra carries the per-type argument. It is a number for CameraTrigger, an enum name for
        // ControlHint and the enemies that take a Direction, and text for MessageTrigger and
        // Teleporter.
        Object extra = data.get("extra");
        switch (data.get("type").toString()) {
            case "Coin": return new Coin(x, y);
            case "Blocker": return new Blocker(x, y);
            case "Spike": return new Spike(x, y);
            case "BreakableBlocker": return new BreakableBlocker(x, y);
            case "Blower": return new Blower(x, y);
            case "CameraTrigger": return new CameraTrigger(x, y, ((Number) extra).floatValue());
            case "ControlHint": return new ControlHint(x, y, Control.valueOf(extra.toString()));
            case "Finish": return new Finish(x, y);
            case "Flag": return new Flag(x, y);
            case "MessageTrigger": return new MessageTrigger(x, y, EffectType.MESSAGE, extra.toString());
            case "Teleporter": return new Teleporter(x, y, extra.toString());
            case "ChefEnemy": return new ChefEnemy(x, y);
            case "FoxEnemy": return new FoxEnemy(x, y, Direction.valueOf(extra.toString()));
            case "GullEnemy": return new GullEnemy(x, y, Direction.valueOf(extra.toString()));
            case "HedgehogEnemy": return new HedgehogEnemy(x, y, Direction.valueOf(extra.toString()));
            case "PenguinEnemy": return new PenguinEnemy(x, y, Direction.valueOf(extra.toString()));
            case "ScorpyEnemy": return new ScorpyEnemy(x, y, Direction.valueOf(extra.toString()));
            case "WalrusEnemy": return new WalrusEnemy(x, y, Direction.valueOf(extra.toString()));
            default: throw new IllegalArgumentException("Unknown entity " + data.get("type"));
        }
    }

    public void act(float delta) {
        time += delta;
        // The player moves first, so enemies test contact against its position for this frame.
        player.act(delta);
        for (int i = 0; i < entities.size; i++) {
            entities.get(i).act(delta);
        }
        // These loops run backwards so that removeIndex does not skip the next element.
        for (int i = trails.size - 1; i >= 0; i--) {
            trails.get(i).act(delta);
            if (trails.get(i).isFinished()) trails.removeIndex(i);
        }
        for (int i = effects.size - 1; i >= 0; i--) {
            effects.get(i).a(delta);
            if (effects.get(i).isComplete()) effects.removeIndex(i);
        }
        k camera = level.camera;
        shakeTime -= delta;
        // While shakeTime is positive, camera.n jitters around cameraY. For example, shake(0.2)
        // gives offsets between -0.2 and 0.2 for 0.25 s.
        camera.n = shakeTime > 0 ? cameraY + MathUtils.random(-shake, shake) : cameraY;
        // By short-circuit, respawnTime counts down only while the player is dead.
        if (player.isDead() && (respawnTime -= delta) <= 0) {
            for (SceneNode entity : entities) {
                // setVisible(false) sends each Enemy back to its start, and enemies are unpaused
                // before the player respawns.
                entity.setVisible(false);
                if (entity instanceof Enemy) ((Enemy) entity).setPaused(false);
            }
            player.respawn();
        }
    }

    public void draw(ad batch) {
        for (SceneNode entity : entities) {
            entity.draw(0f, batch);
        }
        for (Particle trail : trails) {
            trail.draw(0f, batch);
        }
        player.draw(0f, batch);
        for (m effect : effects) {
            effect.a(batch);
        }
    }

    /**
     * The effect stays in the list, updated and drawn, until isComplete reports true.
     */
    public void spawn(m effect, float x, float y) {
        effect.a(x, y);
        effects.add(effect);
    }

    public void shake(float amount) {
        shake = amount;
        // Each call restarts the 0.25 s window and replaces the amount.
        shakeTime = 0.25f;
    }

    public void spawnTrail(float x, float y, float delay) {
        addTrail(new Particle(x, y, TRAIL), delay);
    }

    public void spawnTrailVariant(float x, float y, float delay) {
        addTrail(new Particle(x, y, TRAIL_VARIANT), delay);
    }

    private void addTrail(Particle trail, float delay) {
        // An alpha above 1 delays the fade. For example, delay 0.5 gives alpha 1.5, which stays at
        // full opacity for 0.25 s.
        trail.alpha = 1f + delay;
        trail.load();
        trails.add(trail);
    }

    /** The player died: enemies wait until the player comes back at its checkpoint. */
    public void playerDied() {
        // act respawns the player after one second, and the enemies stay paused until then.
        respawnTime = 1f;
        for (SceneNode entity : entities) {
            if (entity instanceof Enemy) ((Enemy) entity).setPaused(true);
        }
    }

    public void finishLevel() {
        // The guard ensures the result is recorded and the screen changed only once.
        if (player.finished) return;
        player.finished = true;
        // time includes any time spent dead, because act adds delta every frame.
        GameProgress.recordResult(id, new com.cydaro.meatball.level.result.LevelResult(player.coinCount, time),
                id.coinGoal);
        GameStats.save();
        Game.get().setScreen(new MenuScreen(true));
    }
}
