/*
 * Name and age pair with a readable toString.
 */
package com.quaratra.dahongsign.entity;

public class TempBean {
    public String name;
    public String age;

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "TempBean{" +
                "name='" + name + '\'' +
                ", age='" + age + '\'' +
                '}';
    }
}
