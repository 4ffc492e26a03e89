/*
 * Three priority constants; Event compares them with equals, which for enums is identity.
 */
package event;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
