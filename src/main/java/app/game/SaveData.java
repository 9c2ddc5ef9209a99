/*
 * Example: p=0, v=10, a=-20 and dt=0.5 give position 0 + 5 - 2.5 = 2.5 and velocity 10 - 10 = 0.
 */
package app.game;

/**
 * Kinematics steps for the moving actors. Callers step the position first, with the old velocity,
 * then the velocity.
 */
public class SaveData {
    public float advancePosition(float p, float v, float a, float dt) { return p + v * dt + 0.5f * a * dt * dt; }
    public float advanceVelocity(float v, float a, float dt) { return v + a * dt; }
}
