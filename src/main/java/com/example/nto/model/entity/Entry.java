/*
 * Persists one recorded entry: the login it belongs to, the door code, the entry type and its date
 * and time. The database assigns the id on insert.
 */
package com.example.nto.model.entity;

import com.example.nto.model.EntryType;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity(name = "entry")
public class Entry {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;
    private String login;
    /**
     * The door code; it must match a stored code's value.
     */
    private Long value;
    /**
     * Stored as the constant's name, so renaming an EntryType constant breaks rows already saved.
     */
    @Enumerated(EnumType.STRING)
    private EntryType type;
    private LocalDateTime dateTime;
}
