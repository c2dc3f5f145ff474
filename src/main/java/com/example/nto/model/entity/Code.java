/*
 * A JPA entity holding one accepted code value. updateVisit accepts an entry only if its value
 * matches a stored Code row, which it checks through CodeRepository.existsByValue.
 */
package com.example.nto.model.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Entity(name = "code")
@EqualsAndHashCode
@ToString
public class Code {

    /**
     * The database identity column supplies this key on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;
    private long value;
}
